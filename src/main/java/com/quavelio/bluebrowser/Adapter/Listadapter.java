/*
 * Declares an empty class with no fields or methods.
 */
package com.quavelio.bluebrowser.Adapter;

public class Listadapter {
}
