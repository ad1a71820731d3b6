/*
 * Declares an empty public final class with no fields or methods.
 */
package com.lorravex.anxinb;

public final class EmptyHolder {
}
