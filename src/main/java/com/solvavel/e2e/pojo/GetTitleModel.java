/*
 * Wraps a list held under the property Titles, where each TitlesBean entry carries a description
 * string and a value string, and nothing is validated.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class GetTitleModel {

    /**
     * Stays null until setTitles is called, and the list reference is kept as passed.
     */
    private List<TitlesBean> Titles;

    public List<TitlesBean> getTitles() {
        return Titles;
    }

    public void setTitles(List<TitlesBean> Titles) {
        this.Titles = Titles;
    }

    /**
     * Static nested, so it needs no enclosing instance to be created.
     */
    public static class TitlesBean {

        private String Description;
        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
