// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String getPath) {
    /**
     * Unlike Minecraft's, accepts invalid characters.
     */
    public static ResourceLocation parse(String id) {
        return id.contains(":") ? new ResourceLocation(id.split(":")[0], id.split(":")[1]) : new ResourceLocation("minecraft", id);
    }
    public String toString() { return namespace + ":" + getPath; }
}
