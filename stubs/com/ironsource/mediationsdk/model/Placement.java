// Stand-in for the ironSource SDK's placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
