/*
 * Declares an empty sealed class that holds no members or state.
 */
package app.basket

sealed class BasketBase
