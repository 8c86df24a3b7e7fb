/*
 * Contract for list entries that expose a section name and an integer index.
 */
package com.hh.DG11.utils.contentresolver;

public interface SectionIndexable {
    String indexName();

    int index();
}
