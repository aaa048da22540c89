/*
 * Checks that QuietXMLFormatter writes a report only when a test fails or errors. Each case runs
 * one suite containing this test through the formatter and inspects the text captured in memory.
 */
package com.pelronix.ant.taskdefs.optional.junit;

import java.io.ByteArrayOutputStream;

import junit.framework.AssertionFailedError;
import junit.framework.TestCase;

import org.apache.tools.ant.taskdefs.optional.junit.JUnitTest;

public class QuietXMLFormatterTest extends TestCase {
    /**
     * Calls the suite and test hooks in start-to-end order and returns everything written to the
     * stream; null means the test passed.
     */
    private String report(Throwable problem) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        QuietXMLFormatter formatter = new QuietXMLFormatter();
        formatter.setOutput(out);
        JUnitTest suite = new JUnitTest("Suite");
        formatter.startTestSuite(suite);
        formatter.startTest(this);
        // AssertionFailedError goes to addFailure; any other non-null Throwable goes to addError.
        if (problem instanceof AssertionFailedError) {
            formatter.addFailure(this, (AssertionFailedError) problem);
        } else if (problem != null) {
            formatter.addError(this, problem);
        }
        formatter.endTest(this);
        formatter.endTestSuite(suite);
        return out.toString();
    }

    public void testReportOnlyWhenATestFailedOrErrored() {
        // A passing run must produce no output at all.
        assertEquals("", report(null));
        assertTrue(report(new AssertionFailedError("wrong")).contains("<failure message=\"wrong\""));
        assertTrue(report(new IllegalStateException("broken")).contains("<error message=\"broken\""));
    }
}
