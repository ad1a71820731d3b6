/*
 * Empty package-private class with no fields or behaviour.
 */
package com.lorravex.anxinb.views;

class ViewPlaceholder {
}
