/*
 * Holds one public, non-final static integer that any code can read or reassign.
 */
package com.lanrinex.tdzmclient;

public class Resources {
    
    public static int DefaultIcon = 0x7f02014c;
    
}
