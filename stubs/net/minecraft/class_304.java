package net.minecraft;

// Stand-in for Minecraft's KeyMapping: a named key that counts clicks until they are consumed.
public class class_304 {
    public final String name;
    public final int key;
    public final String category;
    private int clickCount;

    public class_304(String name, class_3675.class_307 type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public void click() {
        clickCount++;
    }

    public boolean method_1436() {
        if (clickCount == 0) {
            return false;
        }

        clickCount--;
        return true;
    }
}
