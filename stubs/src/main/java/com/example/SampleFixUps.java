// A sample fixup class for the example host in stubs/; the generator loads it by the name that
// stubs/example/fixupmap.xml gives.
package com.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

import oracle.sysman.oip.oipc.oipcf.OipcfFixUpResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;

public class SampleFixUps
{
    /**
     * Appends a line naming the ref file to each of the fixup's files.
     */
    public static OipcfFixUpResult appendRefFile(OipcrIRulesEngine oRulesEngine, String sRefFile,
                                                 OipcrIResult oRawResult, ArrayList oFiles)
        throws IOException {
        for (int i = 0; i < oFiles.size(); i++) {
            Files.write(Paths.get((String) oFiles.get(i)),
                ("fixed up for " + sRefFile + "\n").getBytes("UTF-8"), StandardOpenOption.APPEND);
        }
        return new OipcfFixUpResult(OipcfFixUpResult.SUCCEEDED, null, oFiles);
    }
}
