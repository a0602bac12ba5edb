// Stand-in for brigadier's interface, written from its callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses one word of a command line into an argument's value.
 */
public interface ArgumentType<T> {

    T parse(String word) throws CommandSyntaxException;
}
