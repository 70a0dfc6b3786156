// Stand-in for the Tapjoy SDK's status values.
package com.tapjoy;

public enum TJStatus {
    FALSE, TRUE
}
