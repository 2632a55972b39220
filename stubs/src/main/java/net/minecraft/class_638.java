// Stand-in for Minecraft 1.20.1: ClientWorld (its clock follows the server's world).
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_1937 server;

    public class_638(class_1937 server) {
        super(server.method_27983(), true, server.method_30349());
        this.server = server;
    }

    @Override
    public long method_8510() { return server.method_8510(); }

    @Override
    public long method_8532() { return server.method_8532(); }
}
