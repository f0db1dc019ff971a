/*
 * Stand-in for the defect-tracking client and server: which attributes a record lookup loads. The store always loads
 * every field.
 */
package com.ibm.rational.clearquest.core.dctprovider;

public enum LoadedAttributeStatus {
	PRIMARY_KEY_ATTRIBUTE_LOADED_LITERAL
}
