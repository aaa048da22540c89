/*
 * Wraps Ant's XML JUnit result formatter, passing every suite, test, output and result event
 * through to it but calling its endTestSuite only when a test in the suite errored or failed.
 * addError and addFailure set a flag that endTestSuite reads, so results must arrive before the
 * suite ends.
 */
package com.pelronix.ant.taskdefs.optional.junit;

import java.io.OutputStream;

import junit.framework.AssertionFailedError;
import junit.framework.Test;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.optional.junit.JUnitResultFormatter;
import org.apache.tools.ant.taskdefs.optional.junit.JUnitTest;
import org.apache.tools.ant.taskdefs.optional.junit.XMLJUnitResultFormatter;

public class QuietXMLFormatter implements JUnitResultFormatter {
    /**
     * Delegate that builds the XML report; each method below forwards to it unchanged.
     */
    private XMLJUnitResultFormatter junitFormatter = new XMLJUnitResultFormatter();
    /**
     * Nothing here clears it, so once set it stays true for later suites run through this
     * instance.
     */
    private boolean errorOrFailed;

    public void startTestSuite(JUnitTest suite) throws BuildException {
        junitFormatter.startTestSuite(suite);
    }

    public void endTestSuite(JUnitTest suite) throws BuildException {
        // The XML report is only written when a test errored or failed
        if (errorOrFailed) {
            junitFormatter.endTestSuite(suite);
        }
    }

    public void setOutput(OutputStream out) {
        junitFormatter.setOutput(out);
    }

    public void setSystemOutput(String out) {
        junitFormatter.setSystemOutput(out);
    }

    public void setSystemError(String err) {
        junitFormatter.setSystemError(err);
    }

    public void addError(Test test, Throwable throwable) {
        this.errorOrFailed = true;
        junitFormatter.addError(test, throwable);
    }

    public void addFailure(Test test, AssertionFailedError assertionFailedError) {
        // Failures and errors both count.
        this.errorOrFailed = true;
        junitFormatter.addFailure(test, assertionFailedError);
    }

    public void endTest(Test test) {
        junitFormatter.endTest(test);
    }

    public void startTest(Test test) {
        junitFormatter.startTest(test);
    }
}
