/*
 * Carries an A/B test code and a current flag string, both null until set and stored unchanged.
 */
package com.obbetia.nirvana.data.net.entity.request;

 public class PageABTestReq {

   private String code;
   private String currentFlag;


   public String getCode() {
     return code;
   }

   public String getCurrentFlag() {
     return currentFlag;
   }

   public void setCode(String code) {
     this.code = code;
   }

   public void setCurrentFlag(String currentFlag) {
     this.currentFlag = currentFlag;
   }
 }
