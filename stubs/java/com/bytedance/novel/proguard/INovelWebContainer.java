/* Stand-in for the novel SDK's INovelWebContainer (not the real SDK). */
package com.bytedance.novel.proguard;

/** Marks a page that holds a novel web view. */
public interface INovelWebContainer {
}
