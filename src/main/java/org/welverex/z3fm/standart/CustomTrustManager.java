/*
 * Server certificate check that first asks the platform trust manager and, only when that rejects
 * the chain, tries PKIX path validation against the given key store, which Global fills with its
 * bundled certificate. The retry sorts the chain with CertChainSorter, drops empty slots and turns
 * off revocation checking. Any failure during the retry rethrows the platform's original
 * exception, so callers see the same error they would get without the fallback.
 */
package org.welverex.z3fm.standart;

import java.security.KeyStore;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustManager implements X509TrustManager {

   public final KeyStore keyStore;
   public final X509TrustManager defaultTrustManager;

   public CustomTrustManager(KeyStore keyStore, X509TrustManager defaultTrustManager) {
       this.defaultTrustManager = defaultTrustManager;
       this.keyStore = keyStore;
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType) {
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

       try {
           defaultTrustManager.checkServerTrusted(chain, authType);
       } catch (CertificateException ce) {

           try {
               // Sort server certificate chain
               X509Certificate sortedChain[] = CertChainSorter.sortCertificateChain(chain);
               ArrayList<X509Certificate> certList = new ArrayList<>();

               for (X509Certificate cert : sortedChain) {
                   if (cert != null) {
                       certList.add(cert);
                   }
               }

               // A sorted array holding only nulls leaves nothing to validate, so the original
               // error is kept.
               if (certList.isEmpty()) {

                   throw ce;

               }

               CertPathValidator validator = CertPathValidator.getInstance("PKIX");
               CertPath path = CertificateFactory.getInstance("X509").generateCertPath(certList);

               // Certificates in the key store become the anchors of the path, and a store with no
               // certificate entries throws here, which ends in the original error.
               PKIXParameters params = new PKIXParameters(keyStore);
               params.setRevocationEnabled(false);

               validator.validate(path, params);

           } catch (Exception e) {

               throw ce;

           }

       }

   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
       return new X509Certificate[0];
   }

}
