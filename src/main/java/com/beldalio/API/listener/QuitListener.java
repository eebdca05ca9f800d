/*
 * Declares an empty class; it implements no interface and holds no members.
 */
package com.beldalio.API.listener;

public class QuitListener {
}
