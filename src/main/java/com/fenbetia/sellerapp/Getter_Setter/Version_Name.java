package com.fenbetia.sellerapp.Getter_Setter;

/**
 * Reply of the app version check: status and msg, as Common.
 */
public class Version_Name extends Common {
}
