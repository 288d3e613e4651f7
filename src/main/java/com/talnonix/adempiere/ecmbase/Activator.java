package com.talnonix.adempiere.ecmbase;

import org.adempiere.plugin.utils.AdempiereActivator;
import org.osgi.framework.BundleContext;

/**
 * ECM Bundle as plug-in to be added to the adempiere-server list of bundles
 */
public class Activator extends AdempiereActivator {

    @Override
    public void start(BundleContext context) throws Exception {

        // The base activator must start first; the message prints only after super.start returns
        // without throwing.
        super.start(context);
        System.out.println("TalnoNix ECM Bundle Loaded!");
    }
    
    @Override
    public void stop(BundleContext context) throws Exception {
    	
    	super.stop(context);
    	
    }

}
