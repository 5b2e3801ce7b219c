package com.velreren.tv.client.impl;

import android.content.Context;
import android.os.Bundle;

/**
 * One operation on the TV video app: its target, type and data type go into the request Bundle,
 * and process turns the input Bundle into the result Bundle.
 */
public abstract class Command {

    private final Context context;
    private final int operationTarget;
    private final int operationType;
    private final int operationDataType;

    protected Command(Context context, int operationTarget, int operationType, int operationDataType) {
        this.context = context;
        this.operationTarget = operationTarget;
        this.operationType = operationType;
        this.operationDataType = operationDataType;
    }

    public Context getContext() {
        return context;
    }

    public int getOperationTarget() {
        return operationTarget;
    }

    public int getOperationType() {
        return operationType;
    }

    public int getOperationDataType() {
        return operationDataType;
    }

    public abstract Bundle process(Bundle bundle);
}
