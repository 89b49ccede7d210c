/*
 * Declares an empty class with no fields or methods.
 */
package com.solvenix.dogefut22.kitcreator;

public class ColorManager {
}
