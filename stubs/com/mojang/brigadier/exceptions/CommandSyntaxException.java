// Stand-in for Brigadier's CommandSyntaxException (Brigadier is a library not served here).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
