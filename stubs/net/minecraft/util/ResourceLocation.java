// Stand-in for Minecraft 1.7.10's ResourceLocation (stubs/): a domain and a path, which load nothing here.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    /**
     * No colon parsing here; the real constructor splits "domain:path" at the colon.
     */
    public ResourceLocation(String location) {
        this("minecraft", location);
    }
}
