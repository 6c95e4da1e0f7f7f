// Stand-in for Brigadier's Suggestion (Brigadier is a library not served here).
package com.mojang.brigadier.suggestion;

public record Suggestion(String text) {
    public String getText() {
        return text;
    }
}
