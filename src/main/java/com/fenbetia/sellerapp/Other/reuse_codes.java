/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenbetia.sellerapp.Other;

public class reuse_codes {
}
