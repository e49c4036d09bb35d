/*
 * Holds a theme serial and an A/B test flag as strings.
 */
package com.obbetia.nirvana.data.net.entity.request;

/**
 * 主题请求类
 */

public class ThemeReqVo {
  private String themeSerial;
  /**
   * A/B 测试标识
   */
  private String abTest;

  public String getAbTest() {
    return abTest;
  }

  public String getThemeSerial() {
    return themeSerial;
  }

  public void setAbTest(String abTest) {
    this.abTest = abTest;
  }

  public void setThemeSerial(String themeSerial) {
    this.themeSerial = themeSerial;
  }

  /**
   * Prints both fields quoted; for example, themeSerial "t1" and abTest "b" give
   * ThemeReqVo{themeSerial='t1', abTest='b'}, and a null field prints as 'null'.
   */
  @Override
  public String toString() {
    return "ThemeReqVo{" +
            "themeSerial='" + themeSerial + '\'' +
            ", abTest='" + abTest + '\'' +
            '}';
  }
}
