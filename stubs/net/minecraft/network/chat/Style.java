// Stand-in for the game's text Style (the game is a host program that can't be had here).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jspecify.annotations.Nullable;

/** Color, negrita y cursiva de un texto. */
public record Style(@Nullable ChatFormatting color, @Nullable Boolean bold, @Nullable Boolean italic) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style applyFormat(ChatFormatting formato) {
        return switch (formato) {
            case BOLD -> new Style(color, true, italic);
            case ITALIC -> new Style(color, bold, true);
            default -> new Style(formato, bold, italic);
        };
    }

    public Style withItalic(@Nullable Boolean cursiva) {
        return new Style(color, bold, cursiva);
    }

    public @Nullable ChatFormatting getColor() {
        return color;
    }

    public boolean isItalic() {
        return Boolean.TRUE.equals(italic);
    }

    public boolean isBold() {
        return Boolean.TRUE.equals(bold);
    }
}
