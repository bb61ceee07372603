/*
 * Holds one country of the area picker as a three-level tree: CityListBean carries the country
 * name and its ProvinceBean list, each ProvinceBean its CityBean list, and only CityBean has a
 * numeric id. Each field is filled through its setter, and a list stays null until it is set.
 */
package com.normevia.app.simplechat.ui.user.bean;

import java.util.List;

/**
 * Area picker data: a country with its provinces, each with its cities.
 */
public class CityListBean {
    private String name;
    private List<ProvinceBean> province;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }
    }

    public static class CityBean {
        /**
         * The only id in the tree; provinces and the country are known by name alone.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
