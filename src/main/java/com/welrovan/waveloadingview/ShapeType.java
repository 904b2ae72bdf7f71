package com.welrovan.waveloadingview;

public enum ShapeType {
  /**
   * Triangle shape
   */
  TRIANGLE,
  /**
   * Circle shape
   */
  CIRCLE,
  /**
   * Square shape
   */
  SQUARE,
  /**
   * Rectangle shape
   */
  RECTANGLE;
}
