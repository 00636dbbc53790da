/*
 * Empty class with no fields or methods.
 */
package com.minovan.tools;

public class RCTOrientationTool {
}
