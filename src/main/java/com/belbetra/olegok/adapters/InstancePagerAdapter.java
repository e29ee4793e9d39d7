/*
 * Declares an empty public class with no fields or methods.
 */
package com.belbetra.olegok.adapters;

public class InstancePagerAdapter {
}
