// Stand-in for the CC component bus (com.billy.cc.core.component), not the real library.
package com.billy.cc.core.component;

public interface IComponent {
    /** Name that callers pass to CC.obtainBuilder. */
    String getName();

    /**
     * Handles a call. The component answers with CC.sendCCResult(cc.getCallId(), result), before or after
     * returning; it returns true when the answer may still come later (the caller then waits for it).
     */
    boolean onCall(CC cc);
}
