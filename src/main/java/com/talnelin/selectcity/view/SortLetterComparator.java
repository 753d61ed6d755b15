/*
 * Orders CityBean items by their sort-letter string. Equal letters tie, "@" sorts before every
 * other value and "#" after every other value, and all other pairs use String.compareTo.
 */
package com.talnelin.selectcity.view;

import com.talnelin.common.bean.CityBean;

import java.util.Comparator;

/**
 * <p>Summary:  按首字母排序，"@"排在最前，"#"排在最后 </p>
 */
public class SortLetterComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {


        // Equality is checked first, so two "@" or two "#" entries tie instead of falling into the
        // branches below.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {

            return 0;

        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {

            return -1;

        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {

            return 1;

        } else {
            // Plain lexicographic order; for example "B" against "D" gives a negative value, so
            // "B" comes first.
            return o1.getSortLetters().compareTo(o2.getSortLetters());

        }


    }

}
