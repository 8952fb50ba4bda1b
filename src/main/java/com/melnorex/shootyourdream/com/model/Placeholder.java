/*
 * Declares an empty class with no fields or methods.
 */
package com.melnorex.shootyourdream.com.model;

public class Placeholder {
}
