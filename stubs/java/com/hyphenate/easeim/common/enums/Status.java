// Stands in for the Hyphenate demo app's Status of a Resource.
package com.hyphenate.easeim.common.enums;

public enum Status {
    SUCCESS, ERROR, LOADING
}
