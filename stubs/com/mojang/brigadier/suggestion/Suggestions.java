// Stand-in for Brigadier's Suggestions (Brigadier is a library not served here).
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<Suggestion> list) {
    public List<Suggestion> getList() {
        return list;
    }
}
