/*
 * Declares a package-private class with no fields, methods or behavior of its own.
 */
package com.lorravex.anxinb.adapters;

class EmptyHolder2 {
}
