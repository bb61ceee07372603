/*
 * Data shape for the area-code list. A PhoneCityBean holds a list of CityBean entries, and each
 * entry pairs a country name with its prefix and an index letter. All fields are plain strings or
 * lists with getters and setters, and nothing is checked on set.
 */
package com.normevia.app.simplechat.ui.login.bean;

import java.util.List;

/**
 * One group of phone area codes.
 */
public class PhoneCityBean {
    /**
     * Returned as stored, with no copy, so it is null when never set and callers share the same
     * list.
     */
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * One country with its area code; initials is its index letter.
     */
    public static class CityBean {
        private String country;
        private String prefix; //区号
        /**
         * Nothing here sorts or groups entries by this letter.
         */
        private String initials;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getInitials() {
            return initials;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }
    }
}
