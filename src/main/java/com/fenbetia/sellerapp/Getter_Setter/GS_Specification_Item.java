/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.fenbetia.sellerapp.Getter_Setter;

public class GS_Specification_Item {
}
