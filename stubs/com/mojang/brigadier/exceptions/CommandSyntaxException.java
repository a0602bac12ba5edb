// Stand-in for brigadier's class, written from its callers.
package com.mojang.brigadier.exceptions;

/**
 * A command line that cannot be run: unknown, incomplete, or with a bad argument.
 */
public class CommandSyntaxException extends Exception {

    public CommandSyntaxException(String message) {
        super(message);
    }
}
