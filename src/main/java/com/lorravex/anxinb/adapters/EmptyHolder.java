/*
 * Class with no fields or methods, so its instances carry no row state.
 */
package com.lorravex.anxinb.adapters;

class EmptyHolder {
}
