/*
 * Narrows the inherited dependency-supplier list so that only Deployment dependencies, subtypes
 * included, contribute suppliers.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.ui.diagram.internal.editpolicies.AbstractDependencySupplierListFilterContentEditPolicy;

import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Deployment;

/**
 * Lists only the suppliers of Deployment dependencies.
 */
public class DeployFilterContentEditPolicy
    extends AbstractDependencySupplierListFilterContentEditPolicy {

    protected boolean isDependencyForList(Dependency dependency) {
        if (dependency instanceof Deployment) {
            return true;
        }
        return false;
    }
}
