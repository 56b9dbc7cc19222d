/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.teldevo.ui.views;

public abstract class BaseComponent {
}
