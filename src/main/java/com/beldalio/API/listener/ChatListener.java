/*
 * Declares an empty class with no members and no event handlers.
 */
package com.beldalio.API.listener;

public class ChatListener {
}
