/* Stand-in for the novel SDK's obfuscated listener "ok" (not the real SDK). */
package com.bytedance.novel.proguard;

/** Told of one event. */
public interface ok<T> {
    void a(T t);
}
