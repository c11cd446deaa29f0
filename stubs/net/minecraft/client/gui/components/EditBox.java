// Stand-in for Minecraft 1.20.1: a text box; a value set is cut to the max length and handed to the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94144_(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) responder.accept(this.value);
    }

    public String m_94155_() { return value; }

    /**
     * Unlike the game, lowering the max length leaves a longer current value uncut.
     */
    public void m_94199_(int maxLength) { this.maxLength = maxLength; }

    public void m_257771_(Component hint) { this.hint = hint; }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    @Override
    protected String label() {
        return value.isEmpty() && hint != null ? "box hint \"" + hint.getString() + "\"" : "box \"" + value + "\"";
    }
}
