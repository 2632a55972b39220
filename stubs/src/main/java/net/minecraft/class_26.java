// Stand-in for Minecraft 1.20.1: PersistentStateManager — states kept per world, saved as <id>.dat files.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path directory;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path directory) {
        this.directory = directory;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> creator, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            Path file = directory.resolve(id + ".dat");
            if (Files.isRegularFile(file)) {
                try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
                    state = reader.apply(class_2487.read(in).method_10562("data"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                state = creator.get();
            }
            loaded.put(id, state);
        }
        return (T) state;
    }

    /** Host: writes every changed state to disk. */
    public void save() {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            if (!e.getValue().isDirty()) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", e.getValue().method_75(new class_2487()));
            try {
                Files.createDirectories(directory);
                try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(directory.resolve(e.getKey() + ".dat")))) {
                    root.write(out);
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            e.getValue().setDirty(false);
        }
    }
}
