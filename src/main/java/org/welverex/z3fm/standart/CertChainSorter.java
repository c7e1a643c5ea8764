/*
 * Orders an X.509 chain so that the top certificate is last and each earlier slot holds a
 * certificate issued by the one after it.
 */
package org.welverex.z3fm.standart;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

public final class CertChainSorter {

    public static X509Certificate[] sortCertificateChain(X509Certificate[] input) {

        X509Certificate result[] = new X509Certificate[input.length];

        List<X509Certificate> certs = Arrays.asList(input);

        // Find the top certificate of the chain, it goes last
        int position = input.length - 1;
        X509Certificate endCert = null;

        // The first certificate whose issuer is missing from the input, or is the certificate
        // itself, becomes the top.
        for (X509Certificate c1 : certs) {

            X509Certificate issuerCert = null;

            for (X509Certificate c2 : certs) {

                if (c2.getSubjectDN().equals(c1.getIssuerDN())) {

                    issuerCert = c2;

                    break;

                }

            }

            // A self-signed root finds itself in the inner loop, which is why equality with c1
            // counts as a top.
            if (issuerCert == null || issuerCert.equals(c1)) {

                endCert = c1;

                break;

            }

        }

        result[position] = endCert;

        while (true) {

            X509Certificate found = null;

            // Takes the first certificate issued by the current one, walking down toward the leaf.
            for (X509Certificate c2 : certs) {

                Principal subject = endCert.getSubjectDN();
                Principal issuer = c2.getIssuerDN();

                if (issuer.equals(subject) && !c2.equals(endCert)) {

                    found = c2;
                    break;

                }

            }

            // Stops when no child is found or the array is full, and slots never reached stay
            // null. Example: the input [root, leaf, inter] gives [leaf, inter, root].
            if (found == null || position <= 0) {
                break;
            }

            result[--position] = found;
            endCert = found;

        }

        return result;

    }

}
