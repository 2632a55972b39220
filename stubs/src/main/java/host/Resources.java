// Part of the stand-in host (what Fabric Loader and the game would do): class-path resources.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Looks up resources on the class path, as the game's resource manager would. */
public final class Resources {
    private Resources() {}

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : Resources.class.getClassLoader();
    }

    public static boolean exists(String path) {
        return loader().getResource(path) != null;
    }

    /** Parsed JSON of one resource, or null when it is not on the class path. */
    public static JsonElement json(String path) {
        URL url = loader().getResource(path);
        return url == null ? null : json(url);
    }

    public static JsonElement json(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Namespaces NS such that {@code root/NS/file} exists somewhere on the class path, with that file's URL. */
    public static List<Entry> each(String root, String file) {
        List<Entry> out = new ArrayList<>();
        try {
            Enumeration<URL> roots = loader().getResources(root + "/");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> list = Files.list(dir)) {
                        for (Path ns : (Iterable<Path>) list::iterator) {
                            Path f = ns.resolve(file);
                            if (Files.isRegularFile(f)) out.add(new Entry(ns.getFileName().toString(), f.toUri().toURL()));
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    String suffix = "/" + file;
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (!name.startsWith(root + "/") || !name.endsWith(suffix)) continue;
                        String ns = name.substring(root.length() + 1, name.length() - suffix.length());
                        if (!ns.contains("/")) out.add(new Entry(ns, loader().getResource(name)));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list " + root + "/*/" + file, e);
        }
        return out;
    }

    public record Entry(String namespace, URL url) {}
}
