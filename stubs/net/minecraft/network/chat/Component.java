// Stand-in for Minecraft's Component: a translation key or a literal text.
package net.minecraft.network.chat;

public final class Component {
    private final String contents;
    private final boolean translatable;

    private Component(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public static Component m_237115_(String key) { return new Component(key, true); }

    public static Component m_237113_(String text) { return new Component(text, false); }

    /** The translation key, or the literal text. */
    public String getString() { return contents; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Component c && c.contents.equals(contents) && c.translatable == translatable;
    }

    @Override
    public int hashCode() { return contents.hashCode(); }

    @Override
    public String toString() { return contents; }
}
